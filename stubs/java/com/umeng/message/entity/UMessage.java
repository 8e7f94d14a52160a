// Stand-in for the Umeng push SDK's UMessage: a plain push message holding its custom key/value extras.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
