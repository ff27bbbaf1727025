/*
 * Stand-in for the WeChat SDK's ConstantsAPI (com.tencent.mm.sdk.constants.ConstantsAPI): the command types
 * of the requests and replies WeChat exchanges with an app.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_GETMESSAGE_FROM_WX = 3;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    int COMMAND_PAY_BY_WX = 5;

    /** Intent extra holding the command type. */
    String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
}
