/*
 * Maps the integer codes 0 and 301 to 305 to enum constants; getEnum searches linearly and returns
 * null for any other code.
 */
package app.model;

public enum DataType {
    dataType0(0),
    dataType301(301),
    dataType302(302),
    dataType303(303),
    dataType304(304),
    dataType305(305);

    private final int dataType;

    DataType(int dataType) {
        this.dataType = dataType;
    }

    public static DataType getEnum(int dataType) {
        for (DataType o : values()) {
            if (o.dataType == dataType) {
                return o;
            }
        }
        return null;
    }

    public int getDataType() {
        return dataType;
    }

}
