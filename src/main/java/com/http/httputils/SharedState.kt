package com.http.httputils

class SharedState {

    companion object {
        @JvmStatic
        var currentValue = "1"
    }
}
