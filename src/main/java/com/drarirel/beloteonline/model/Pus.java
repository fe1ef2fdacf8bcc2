package com.drarirel.beloteonline.model;

/** Element of Data's "pi" list; Data has no getter for it, so no fields are mapped. */
public class Pus {
}
