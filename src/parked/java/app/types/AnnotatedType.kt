/*
 * Base for type objects whose toString writes each annotation rendered by Renderer.DEFAULT in
 * square brackets, then the type constructor, then the arguments in angle brackets only when there
 * are any, then "?" when nullable. Subclasses must return AnnotatedType from makeNullable and
 * withAnnotations.
 */
package app.types

import rendering.Renderer
import typemarkers.ArgumentListMarker
import typemarkers.TypeMarker

abstract class AnnotatedType : BaseType(), TypeMarker, ArgumentListMarker {

    abstract override fun makeNullable(nullable: Boolean): AnnotatedType

    abstract override fun withAnnotations(newAnnotations: Annotations): AnnotatedType

    override fun toString(): String = buildString {
        for (annotation in annotations) {
            append("[", Renderer.DEFAULT.renderAnnotation(annotation, null), "] ")
        }
        append(typeConstructor())
        if (typeArguments().isNotEmpty()) {
            typeArguments().joinTo(this, ", ", "<", ">")
        }
        if (isNullable()) append("?")
    }
}
