// Stand-in for Baidu's com.baidu.mapapi.map.Overlay.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() { }
}
