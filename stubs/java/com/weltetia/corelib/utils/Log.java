// Stand-in for the core library's log wrapper: the same switches and calls as the platform's (com.weltetia.sdk.log.Log).
package com.weltetia.corelib.utils;

public class Log extends com.weltetia.sdk.log.Log {
}
