package com.hengtian.common.base;

import android.os.Environment;

public class Const {
    /** Folder for photos taken by the camera; it lies under the FileProvider's external root. */
    public static String PATH_ON_SD_CARD_OF_PIC =
            Environment.getExternalStorageDirectory().getPath() + "/dysp/pic/";
}
