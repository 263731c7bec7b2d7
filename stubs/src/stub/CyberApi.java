/* STAND-IN server (see StubServer): the endpoints of issue 9. */
package stub;

class CyberApi {

    static void register(final StubServer s) {
    }
}
