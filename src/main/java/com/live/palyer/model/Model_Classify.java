package com.live.palyer.model;

/** A live channel category. */
public class Model_Classify {
}
