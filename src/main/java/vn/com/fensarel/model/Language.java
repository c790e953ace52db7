package vn.com.fensarel.model;

/**
 * A language choice: flag drawable, shown name and locale code.
 */
public class Language {

    private int flag;
    private String name;
    private String code;

    public Language(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
