/*
 * Constant value wrapping a non-null string, typed as the module's built-in string type and
 * printed inside double quotes, e.g. abc prints as "abc".
 */
package com.elvino.math;

public final class StringValue extends ConstantValueBase<String> {
    public StringValue(String value) {
        super(value);
        Checks.checkNotNullParameter(value, "value");
    }

    @Override
    public final TypeRef getType(ModuleInfo module) {
        Checks.checkNotNullParameter(module, "module");
        return module.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('\"');
        return PairFactory.appendAndClose(sb, (String) value, '\"');
    }
}
