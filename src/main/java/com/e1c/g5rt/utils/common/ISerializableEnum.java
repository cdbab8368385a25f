package com.e1c.g5rt.utils.common;

/**
 * An enum whose constants are stored under a name of their own rather than the constant name.
 */
public interface ISerializableEnum {
    String getSerializationName();
}
