package com.weltetia.global.bundles.personal;

/**
 * Declares no members; final, so it cannot be subclassed.
 */
public final class PersonalModule {

}
