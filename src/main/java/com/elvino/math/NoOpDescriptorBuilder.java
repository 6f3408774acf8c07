/*
 * A builder that ignores every setting and always builds the descriptor it was constructed with.
 * Each setter returns this so calls can be chained. Because nothing is stored, the order of calls
 * has no effect on what build returns. A few setters check their argument with
 * KtUtils.checkNotNullParameter before discarding it.
 */
package com.elvino.math;

import java.util.List;

public final class NoOpDescriptorBuilder implements DescriptorBuilder {
    /**
     * This is the builder's only state; build returns it unchanged, so every build call yields
     * this one object.
     */
    public final StubDescriptor descriptor;

    public NoOpDescriptorBuilder(StubDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setTypeParameters(List typeParameters) {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setFlag(Boolean value) {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final BuildableDescriptor build() {
        return this.descriptor;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setType(DescriptorType type) {
        // Only the null check runs here; the type is never stored.
        KtUtils.checkNotNullParameter(type, "type");
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setSignatureChange() {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setKind(MemberKind kind) {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setPreserveSourceElement() {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setModality(ModalityKind modality) {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setDropOriginalInContainingParts() {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setName(ClassDescriptorRef name) {
        // The name follows the same pattern as visibility, additional annotations and owner: it is
        // checked, then dropped.
        KtUtils.checkNotNullParameter(name, "name");
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setVisibility(VisibilityKind visibility) {
        KtUtils.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setHiddenToOvercomeSignatureClash() {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setHiddenForResolutionEverywhereBesideSupercalls() {
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setAdditionalAnnotations(AnnotationSet additionalAnnotations) {
        KtUtils.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setAnnotations(DescriptorAnnotations annotations) {
        // Unlike setAdditionalAnnotations, this setter does not check its argument.
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setOwner(DeclarationOwner owner) {
        KtUtils.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override // com.elvino.math.DescriptorBuilder
    public final DescriptorBuilder setJustForTypeSubstitution() {
        return this;
    }
}
