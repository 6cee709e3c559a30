/*
 * Declares an element that can resolve against a source and report its annotations.
 */
package annotation;

import resolution.Resolution;
import java.util.Collection;
import source.Source;

public interface AnnotatedTarget extends Element{
    Resolution resolve(Source source);

    Collection getAnnotations();
}
