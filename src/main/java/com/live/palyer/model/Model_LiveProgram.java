package com.live.palyer.model;

/** A live channel. */
public class Model_LiveProgram {
}
