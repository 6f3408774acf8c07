/*
 * Constant value naming one enum entry, built from a class id and an entry name that are also
 * paired into the base value. resolveType looks the class up in the given module. It returns the
 * class's type constructor only when the class is of the enum kind; otherwise it returns an error
 * type tagged with both names.
 */
package com.elvino.math;

import kotlin.TuplesKt;

public final class EnumValueConstant extends ConstantValueBase {

    public final Request2 enumClassId;
    public final ClassDescriptorRef enumEntryName;

    public EnumValueConstant(Request2 request2, ClassDescriptorRef classDescriptorRef) {
        super(TuplesKt.to(request2, classDescriptorRef));
        this.enumClassId = request2;
        this.enumEntryName = classDescriptorRef;
    }

    @Override
    public final lh4 resolveType(ListSource listSource) {
        ls8.F(listSource, "module");
        Request2 request2 = this.enumClassId;
        Model classModel = AnalyticsLogger2.findClass(listSource, request2);
        TypeRef typeRef = null;
        if (classModel != null) {
            // 3 selects the enum class kind
            if (!DescriptorChecks.isKind(classModel, 3)) {
                classModel = null;
            }
            if (classModel != null) {
                typeRef = classModel.getTypeConstructor();
            }
        }
        // Reached when the class is missing or is not an enum. The error type carries the class id
        // text first and the entry identifier second.
        if (typeRef == null) {
            ErrorKind errorType = ErrorKind.ERROR_ENUM_TYPE;
            String[] strArr = new String[2];
            String request22 = request2.toString();
            ls8.C(request22, "enumClassId.toString()");
            strArr[0] = request22;
            String entryName = this.enumEntryName.identifier;
            ls8.C(entryName, "enumEntryName.toString()");
            strArr[1] = entryName;
            typeRef = ErrorTypeFactory.create(errorType, strArr);
        }
        return typeRef;
    }

    @Override
    public final String toString() {
        return this.enumClassId.shortName() + "." + this.enumEntryName;
    }
}
