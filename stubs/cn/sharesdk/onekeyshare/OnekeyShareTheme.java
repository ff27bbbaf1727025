/*
 * Stand-in for ShareSDK's one-key share themes.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC, SKYBLUE
}
