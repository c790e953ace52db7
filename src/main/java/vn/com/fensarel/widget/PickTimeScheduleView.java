/*
 * Lets the user pick a future send time through a date field and a time field, each of which opens
 * a picker dialog. Both picker callbacks write formatted text into the fields. setScheduleMessage
 * then parses the combined text back into epoch milliseconds. If that time is in the future, it
 * stores it, shows the unschedule button, notifies the listener and posts a delayed runnable. When
 * the runnable fires, or the button is tapped, unschedule resets the fields and tells the
 * listener. init must run before any picker result, since those paths call the listener.
 */
package vn.com.fensarel.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PickTimeScheduleView extends FrameLayout implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private EditText mDate;
    private EditText mTime;
    private Button mUnschedule;
    /**
     * Scheduled send time in epoch milliseconds; 0 means nothing is scheduled, and
     * isScheduleMessage is true only while it lies ahead.
     */
    private long mSendMessageAt = 0;
    private Handler mHandler = new Handler();
    private OnSetScheduleListener listener;
    private int mAccentColor;

    private Runnable mUnscheduleRunnable = new Runnable() {
        @Override
        public void run() {
            // One runnable is queued per successful setScheduleMessage. This check makes a
            // runnable posted for an older time do nothing while the stored time is still in the
            // future.
            if (mSendMessageAt <= System.currentTimeMillis()) {
                unschedule();
            }
        }
    };

    public PickTimeScheduleView(Context context) {
        super(context);
        initViews();
    }

    public PickTimeScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void init(long currentScheduleTime, OnSetScheduleListener onSetScheduleListener) {
        // The listener is assigned first because onDateSet and onTimeSet below reach
        // setScheduleMessage, which calls it. A past or zero time takes the else branch: today's
        // date and the default time text.
        this.listener = onSetScheduleListener;
        mSendMessageAt = currentScheduleTime;
        if (currentScheduleTime > System.currentTimeMillis()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentScheduleTime);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Null dialogs replay the stored time through the picker callbacks, so the fields get
            // the same formatting as a user pick.
            onDateSet(null, year, month, day);
            onTimeSet(null, hour, minute, 0);
        } else {
            setDefaultDate();
            setDefaultTime();
        }
    }

    private void initViews() {
        mAccentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        inflate(getContext(), R.layout.pick_time_schedule, this);
        mDate = findViewById(R.id.date);
        mTime = findViewById(vn.talvelor.base.R.id.time);
        mUnschedule = findViewById(R.id.unschedule);

        mDate.setOnClickListener(this);
        mTime.setOnClickListener(this);
        mUnschedule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mDate) {
            // A picker is shown only when the context is an Activity, since it needs its fragment
            // manager; otherwise the tap does nothing. Each picker opens at the current date or
            // time, not at the stored schedule.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                // Get current date
                Calendar calendar = Calendar.getInstance();
                // open the Date picker
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.setAccentColor(mAccentColor);
                datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");
            }
        } else if (v == mTime) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                // Get current time
                Calendar calendar = Calendar.getInstance();
                // open the Time picker
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), true);
                timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                timePickerDialog.setAccentColor(mAccentColor);
                timePickerDialog.show(activity.getFragmentManager(), "Timepickerdialog");
            }
        } else if (v == mUnschedule) {
            unschedule();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar now = Calendar.getInstance();
        // && binds tighter than ||, so this reads: a later day of month, or a later month in this
        // year, or a later year. Example: today is the 10th and the 12th is picked, so the time
        // field is replaced with the current hour and minute.
        if (dayOfMonth > now.get(Calendar.DAY_OF_MONTH) ||
                monthOfYear > now.get(Calendar.MONTH) &&
                        year == now.get(Calendar.YEAR) ||
                year > now.get(Calendar.YEAR)) {
            // If set day is higher than current day, or month or year is higher,
            // the time field is reset to the current time
            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
            int minutes = now.get(Calendar.MINUTE);
            setTime(hourOfDay, minutes);
        }
        Calendar c = Calendar.getInstance();
        c.set(year, monthOfYear, dayOfMonth);
        // This is the same pattern as the date part in setScheduleMessage, so the field text can
        // be parsed back; both use the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
        mDate.setText(simpleDateFormat.format(c.getTime()));
        setScheduleMessage();
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        setTime(hourOfDay, minute);
        setScheduleMessage();
    }

    private void setTime(int hour, int minute) {
        // Hour and minute are written unpadded: 9 and 5 become "9:5", which the kk:mm parse in
        // setScheduleMessage still accepts.
        mTime.setText(hour + ":" + minute);
    }

    private void setScheduleMessage() {
        String dateText = mDate.getText().toString() + " " + mTime.getText();
        SimpleDateFormat format = new SimpleDateFormat("EEEE, MMMM dd, yyyy kk:mm");
        try {
            long time = format.parse(dateText).getTime();
            // A time not after the current moment is ignored. The stored time, button and listener
            // stay untouched. Example: picking 14:30 today at 14:45 changes only the field text.
            if (time > System.currentTimeMillis()) {
                mSendMessageAt = time;
                mUnschedule.setVisibility(VISIBLE);
                listener.onSetScheduleComplete(mSendMessageAt);
                // The delay is the remaining time: a schedule 90000 ms ahead waits 90 seconds
                // before mUnscheduleRunnable checks it.
                mHandler.postDelayed(mUnscheduleRunnable, mSendMessageAt - System.currentTimeMillis());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores today's date and the default time text, clears the stored time and hides the
     * button, then tells the listener.
     */
    private void unschedule() {
        setDefaultDate();
        setDefaultTime();
        mSendMessageAt = 0;
        mUnschedule.setVisibility(GONE);
        listener.onUnSchedule();
    }

    private void setDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        onDateSet(null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void setDefaultTime() {
        mTime.setText(R.string.now);
    }

    public boolean isScheduleMessage() {
        return mSendMessageAt > System.currentTimeMillis();
    }

    /**
     * The pending unschedule is dropped while the view is off screen, so it holds no Activity,
     * and armed again when the view comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A time that has already passed gives a negative delay, so the runnable runs as soon as
        // possible and unschedules.
        if (mSendMessageAt > 0) {
            mHandler.postDelayed(mUnscheduleRunnable, mSendMessageAt - System.currentTimeMillis());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mUnscheduleRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnSetScheduleListener {
        void onSetScheduleComplete(long scheduleTime);
        void onUnSchedule();
    }

    public void setAccentColor(int accentColor) {
        this.mAccentColor = accentColor;
    }
}
