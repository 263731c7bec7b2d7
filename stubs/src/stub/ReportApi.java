/* STAND-IN server (see StubServer): the endpoints of issue 6. */
package stub;

class ReportApi {

    static void register(final StubServer s) {
    }
}
