// Stand-in for the optional Aperture Props mod's package org.lex.apertureprops.util (another mod, not rebuilt): its package class, beside which the loader defines the package's mixin targets.
package org.lex.apertureprops.util;
