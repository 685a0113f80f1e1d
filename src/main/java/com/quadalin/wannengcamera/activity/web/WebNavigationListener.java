/*
 * Callbacks a web page bridge uses to go back or reload the page.
 */
package com.quadalin.wannengcamera.activity.web;

public interface WebNavigationListener {
    void goBackOnUi();
    void refresh();
}
