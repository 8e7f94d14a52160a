package com.ixtalor.qingkcloud;

import cn.jiajixin.nuwa.Hack;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.lanbeto.pssqefscsxrcseuxxffusdspceqxtfbt";
    public static final String buildType = "release";
    public static final String flavor = "wap";
    public static final int versionCode = 54;
    public static final String versionName = "2.5.1.5";

    public BuildConfig() {
        // references the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
