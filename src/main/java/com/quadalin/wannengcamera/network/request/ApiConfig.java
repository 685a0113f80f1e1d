/*
 * Holds one public, mutable static base address string for requests.
 */
package com.quadalin.wannengcamera.network.request;

public class ApiConfig {
    public static String baseUrl = "http://static.example/";
}
