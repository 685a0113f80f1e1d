// Stand-in for AMap's com.amap.api.services.help.InputtipsQuery.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }

    public String getCity() { return city; }

    public void setCityLimit(boolean limit) { cityLimit = limit; }

    public boolean getCityLimit() { return cityLimit; }
}
