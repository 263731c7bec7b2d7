/* STAND-IN server (see StubServer): the endpoints of issue 8. */
package stub;

class DmrApi {

    static void register(final StubServer s) {
    }
}
