package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for the push SDK's Application base class: a plain Application, so that the app's own
 * Application runs. The real SDK is not served by any registry here.
 */
public class FrontiaApplication extends Application {
}
