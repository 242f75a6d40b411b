package com.ironsource.mediationsdk.model;

/** Stand-in for the IronSource mediation SDK's placement. */
public class Placement {
}
