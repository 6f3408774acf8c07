/*
 * Supplies a Java type on demand, chosen by kind: kind 0 maps the owner's descriptor, and every
 * other kind resolves a receiver type for the owner's property.
 */
package com.elvino.math

class ReceiverTypeProvider(private val owner: JavaTypeSource, private val kind: Int) : ZeroArgFunction {
    override fun invoke(): Any? = when (kind) {
        0 -> JavaTypeMapper.mapType(owner.descriptor())
        else -> {
            val descriptor = owner.descriptor()
            val property = owner.property
            // Only a fake override whose declaring descriptor is this class member takes its
            // receiver from the containing class, and a null result there throws.
            if (descriptor is ClassMemberDescriptor && JavaTypeMapper.declaringDescriptor(property.declaration()) == descriptor &&
                property.declaration().memberKind() == MemberKind.FAKE_OVERRIDE
            ) {
                val containing = property.declaration().containingClass() as ClassDescriptor
                JavaTypeMapper.receiverJavaType(containing)
                    ?: throw UnsupportedTypeException("Cannot determine receiver Java type of inherited declaration: $descriptor")
            }
            else {
                property.substitutions().map()[owner.key]
            }
        }
    }
}
