/**
 * Declares the module's library dependencies and exports four packages; transitive requires let
 * readers use the annotation, bytes and threeten types directly.
 */
module com.e1c.g5rt.utils.common {
    requires com.google.common;
    requires transitive org.threeten.bp;
    requires org.slf4j;
    requires transitive com.e1c.annotations;
    requires transitive com.e1c.g5rt.bytes;
    requires com.github.f4b6a3.uuid;

    exports com.e1c.g5rt.utils.common;
    exports com.e1c.g5rt.utils.common.collections;
    exports com.e1c.g5rt.utils.common.io;
    exports com.e1c.g5rt.utils.common.time;
}
