// Stand-in for the floor platform's tracking event parameters, handed to PlatformEventHandler.onMtaEvent.
package com.weltetia.sdk.platform.mta;

public class MtaParams {
}
