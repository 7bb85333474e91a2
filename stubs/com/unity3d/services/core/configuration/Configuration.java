// Stand-in for the Unity Ads SDK's init configuration (nothing is read from it here).
package com.unity3d.services.core.configuration;

public class Configuration {
}
