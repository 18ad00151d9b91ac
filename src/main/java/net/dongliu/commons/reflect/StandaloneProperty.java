package net.dongliu.commons.reflect;

/**
 * filed and field like property
 */
public interface StandaloneProperty {
    /**
     * property name
     */
    String name();

    /**
     * java type
     */
    Class<?> type();

    /**
     * property can read
     */
    boolean canRead();

    /**
     * property can write
     */
    boolean canWrite();

    /**
     * Property with no target object: reads and writes take no owner instance. get and set pass
     * the value as Object.
     */
    Object get();

    void set(Object value);

    /**
     * Typed accessors avoid boxing. An implementation may require the declared type to match the
     * accessor.
     */
    byte getByte();

    void setByte(byte x);


    short getShort();

    void setShort(short x);

    int getInt();

    void setInt(int x);

    long getLong();

    void setLong(long x);

    double getDouble();

    void setDouble(double x);

    float getFloat();

    void setFloat(float x);

    boolean getBoolean();

    void setBoolean(boolean x);

    char getChar();

    void setChar(char x);


}
