package vn.talvelor.base.manager;

/**
 * Screen figures shared by the views; set when the application starts.
 */
public class BaseManager {

    public static int heightRealPixels;
}
