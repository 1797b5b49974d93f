// Stand-in for the floor platform's base entity: the root type of the floor data entities.
package com.weltetia.sdk.platform.base;

public class BaseEntity {
}
