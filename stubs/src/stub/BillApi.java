/* STAND-IN server (see StubServer): the endpoints of issue 5. */
package stub;

class BillApi {

    static void register(final StubServer s) {
    }
}
