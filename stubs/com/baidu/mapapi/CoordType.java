// Stand-in for Baidu's com.baidu.mapapi.CoordType.
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
