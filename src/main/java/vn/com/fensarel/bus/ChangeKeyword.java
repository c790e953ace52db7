package vn.com.fensarel.bus;

/**
 * Posted when the search keyword changes.
 */
public class ChangeKeyword {

    private String keyword;

    public ChangeKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
