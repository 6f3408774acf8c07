/*
 * Value pair of a ClassDescriptorRef name and a non-null signature string. Two pairs are equal
 * when both parts are equal.
 */
package com.elvino.math;

public final class NameAndSignature {
    public final ClassDescriptorRef name;
    public final String signature;

    public NameAndSignature(ClassDescriptorRef name, String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.name = name;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) other;
        if (!Intrinsics.areEqual(this.name, nameAndSignature.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.signature, nameAndSignature.signature);
    }

    @Override
    public final int hashCode() {
        // Computed as name.hashCode() * 31 plus signature.hashCode(), which is consistent with
        // equals. name is dereferenced here, so it must be non-null.
        return this.signature.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // PairFactory.finish is given the signature and ')' to complete the text begun here.
        return PairFactory.finish(new StringBuilder("NameAndSignature(name=").append(this.name).append(", signature="), this.signature, ')');
    }
}
