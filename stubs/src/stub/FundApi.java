/* STAND-IN server (see StubServer): the endpoints of issue 7. */
package stub;

class FundApi {

    static void register(final StubServer s) {
    }
}
