// Stand-in for the app's web-page parameter map (e.g. "to" -> target URL) handed to the web page.
package com.weltetia.jdsdk.utils;

import java.util.HashMap;

public class URLParamMap extends HashMap<String, String> {
}
