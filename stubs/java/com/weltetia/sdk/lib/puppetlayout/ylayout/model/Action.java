// Stand-in for the template engine's tap action: its type and its parameters (which also carry "actionType").
package com.weltetia.sdk.lib.puppetlayout.ylayout.model;

import java.util.HashMap;

public class Action {
    public String actionType;
    public HashMap params;
}
