package com.norrebex.critmod;

/**
 * Per-item crit values read from crit_profiles.json by Gson; fields absent from the JSON keep
 * these defaults.
 */
public class CritData {
    public double chance = 0.10; // default 10%
    public double multiplier = 1.5; // default multiplier
}
