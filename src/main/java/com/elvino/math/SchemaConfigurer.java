/*
 * Function object that, given a MaterialList receiver, declares parameters and a return type under
 * tableName and columnName. It uses the key, value and result columns from MyTypeUtils, and kind
 * selects which signature is declared. invoke always returns Unit, so the call matters only for
 * its effects on the receiver.
 */
package com.elvino.math;

import kotlin.Unit;

public final class SchemaConfigurer extends LambdaBase implements SingleArgFunction {

    public final int kind;
    public final String tableName;
    public final String columnName;

    public SchemaConfigurer(String tableName, String columnName, int kind) {
        super(1);
        this.kind = kind;
        this.tableName = tableName;
        this.columnName = columnName;
    }

    /**
     * The argument must be a MaterialList or the cast throws a ClassCastException; every kind
     * takes the same path into configureSchema.
     */
    @Override
    public final Object invoke(Object p1) {
        switch(kind){
            case 0: configureSchema((MaterialList)p1); return Unit.INSTANCE;
            case 1: configureSchema((MaterialList)p1); return Unit.INSTANCE;
            case 2: configureSchema((MaterialList)p1); return Unit.INSTANCE;
            case 3: configureSchema((MaterialList)p1); return Unit.INSTANCE;
            case 4: configureSchema((MaterialList)p1); return Unit.INSTANCE;
            default: configureSchema((MaterialList)p1); return Unit.INSTANCE;
        }
    }

    public final void configureSchema(MaterialList receiver) {
        switch(kind){
            // Kind 0 declares a key parameter on tableName and a four-column parameter on
            // columnName (two keys, then two results), and returns a result on tableName.
            case 0:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.keyColumn);
                receiver.parameter(columnName, MyTypeUtils.keyColumn, MyTypeUtils.keyColumn, MyTypeUtils.resultColumn, MyTypeUtils.resultColumn);
                receiver.returns(tableName, MyTypeUtils.resultColumn);
                return;
            case 1:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.keyColumn);
                receiver.parameter(columnName, MyTypeUtils.keyColumn, MyTypeUtils.keyColumn, MyTypeUtils.keyColumn);
                receiver.returns(tableName, MyTypeUtils.keyColumn);
                return;
            case 2:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.keyColumn);
                receiver.parameter(columnName, MyTypeUtils.keyColumn, MyTypeUtils.keyColumn, MyTypeUtils.valueColumn, MyTypeUtils.resultColumn);
                receiver.returns(tableName, MyTypeUtils.resultColumn);
                return;
            // Kind 3 is the only kind that declares two parameters on tableName, a key and then a
            // value, before the four-column parameter.
            case 3:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.keyColumn);
                receiver.parameter(tableName, MyTypeUtils.valueColumn);
                receiver.parameter(columnName, MyTypeUtils.keyColumn, MyTypeUtils.valueColumn, MyTypeUtils.valueColumn, MyTypeUtils.resultColumn);
                receiver.returns(tableName, MyTypeUtils.resultColumn);
                return;
            // Kind 4 and the default each declare a single tableName parameter (a value for kind
            // 4, a result otherwise). Both return key and value columns under columnName rather
            // than tableName.
            case 4:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.valueColumn);
                receiver.returns(columnName, MyTypeUtils.keyColumn, MyTypeUtils.valueColumn);
                return;
            default:
                Checks.checkNotNullParameter(receiver, "$this$function");
                receiver.parameter(tableName, MyTypeUtils.resultColumn);
                receiver.returns(columnName, MyTypeUtils.keyColumn, MyTypeUtils.valueColumn);
                return;
        }
    }

}
