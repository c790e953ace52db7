/*
 * Routes three permission-gated actions of the conversation screen through Android's runtime
 * permission flow: reading SMS, placing a call and sending SMS. Each *WithCheck method runs the
 * action at once if the permission is held. Otherwise it either gives the activity a request
 * object for its rationale UI, or asks the system directly under that action's request code. The
 * activity must forward its permission results to onRequestPermissionsResult, which matches the
 * code and then runs the action or reports a denial. The call action keeps its phone number in a
 * static pending request between the ask and the result, because the result carries no arguments.
 */
package vn.com.fensarel.ui.new_message;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import vn.com.fensarel.ui.messenger_apps.ConversationActivity;

public final class ConversationActivityPermissionsDispatcher {
  /**
   * Codes 4, 5 and 6 must stay distinct so onRequestPermissionsResult can tell which ask a result
   * answers; a code matching none reaches the default branch and is ignored.
   */
  private static final int REQUEST_READALLSMS = 4;

  private static final String[] PERMISSION_READALLSMS = new String[] {"android.permission.READ_SMS"};

  private static final int REQUEST_MAKECALL = 5;

  private static final String[] PERMISSION_MAKECALL = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_SENDSMS = 6;

  private static final String[] PERMISSION_SENDSMS = new String[] {"android.permission.SEND_SMS"};

  /**
   * Set by makeCallWithCheck and cleared after every MAKECALL result, granted or denied; only one
   * call is held, so a second ask before the result replaces the first number.
   */
  private static GrantableRequest PENDING_MAKECALL;

  private ConversationActivityPermissionsDispatcher() {
  }

  public static void readAllSmsWithCheck(ConversationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READALLSMS)) {
      target.readAllSms();
    } else {
      // A rationale is shown only when the system reports that the user denied before without
      // choosing never-ask-again; the activity's UI then calls proceed to ask again or cancel to
      // report a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READALLSMS)) {
        target.onShowRationaleReadSms(new ReadAllSmsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_READALLSMS, REQUEST_READALLSMS);
      }
    }
  }

  public static void makeCallWithCheck(ConversationActivity target, String number) {
    if (!PermissionUtils.hasSelfPermissions(target, PERMISSION_MAKECALL)) {
      // Stored before either branch, so both the direct ask and a rationale followed by proceed
      // end in a result that can still find the number.
      PENDING_MAKECALL = new MakeCallPermissionRequest(target, number);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
        target.onShowRationaleCallPhone(PENDING_MAKECALL);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
      }
    } else {
      target.makeCall(number);
    }
  }

  public static void sendSmsWithCheck(ConversationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SENDSMS)) {
      target.sendSms();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SENDSMS)) {
        target.onShowRationale(new SendSmsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SENDSMS, REQUEST_SENDSMS);
      }
    }
  }

  public static void onRequestPermissionsResult(ConversationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_READALLSMS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.readAllSms();
        } else {
          // After a denial, a missing rationale flag means the user chose never-ask-again, so the
          // permanent case gets its own callback.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READALLSMS)) {
            target.onNeverAskAgainReadSms();
          } else {
            target.onDeniedReadSms();
          }
        }
        break;
      case REQUEST_MAKECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // With no pending request, a granted result dials nothing.
          if (PENDING_MAKECALL != null) {
          	PENDING_MAKECALL.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)) {
            target.onNeverAskAgainCallPhone();
          } else {
            target.onDeniedCallPhone();
          }
        }
        PENDING_MAKECALL = null;
        break;
      case REQUEST_SENDSMS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.sendSms();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SENDSMS)) {
            target.onNeverAskAgainSendSms();
          } else {
            target.onDeniedSendSms();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a rationale dialog keeping this object does not keep a finished
   * activity alive; both methods return silently once the activity is gone.
   */
  private static final class ReadAllSmsPermissionRequest implements PermissionRequest {
    private final WeakReference<ConversationActivity> weakTarget;

    private ReadAllSmsPermissionRequest(ConversationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_READALLSMS, REQUEST_READALLSMS);
    }

    @Override
    public void cancel() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeniedReadSms();
    }
  }

  /**
   * Adds grant so the result handler can replay the call with the stored number; the number is
   * held strongly while the activity is held weakly.
   */
  private static final class MakeCallPermissionRequest implements GrantableRequest {
    private final WeakReference<ConversationActivity> weakTarget;
	private final String number;

    private MakeCallPermissionRequest(ConversationActivity target, String number) {
      this.weakTarget = new WeakReference<>(target);
      this.number = number;
    }

    @Override
    public void proceed() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
    }

    @Override
    public void cancel() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeniedCallPhone();
    }

    @Override
    public void grant() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      target.makeCall(number);
    }
  }

  private static final class SendSmsPermissionRequest implements PermissionRequest {
    private final WeakReference<ConversationActivity> weakTarget;

    private SendSmsPermissionRequest(ConversationActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SENDSMS, REQUEST_SENDSMS);
    }

    @Override
    public void cancel() {
      ConversationActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeniedSendSms();
    }
  }
}
