/*
 * Logging entry points whose three methods have empty bodies, so every call discards its tag and
 * text.
 */
package com.ixtalor.qingkcloud.helper;

public class PrintLog {
    private static String TAG=PrintLog.class.getClass( ).getSimpleName( ).toString();
    public static void printDebug(String TAG,String content){
    }
    public static void printInfor(String TAG,String content){
    }
    public static void printError(String TAG,String content){
    }
}
