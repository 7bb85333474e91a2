// Stand-in for the Unity Ads SDK's kinds of init request.
package com.unity3d.services.core.configuration;

public enum InitRequestType {
    PRIVACY,
    TOKEN
}
