/*
 * JNA structure for one strategy result; getFieldOrder fixes the native layout as five ints x1,
 * y1, x2, y2, s, and the nested classes select pass-by-pointer or pass-by-value.
 */
package com.ralteza.dllInterfaceInfo;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.List;

public class Result extends Structure {

    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int s;

    protected List getFieldOrder() {

        List Field=new ArrayList<String>();
        Field.add("x1");
        Field.add("y1");
        Field.add("x2");
        Field.add("y2");
        Field.add("s");

        return Field;
    }

    public static class ByReference extends Result implements Structure.ByReference { }
    public static class ByValue extends Result implements Structure.ByValue{}
}
