/* STAND-IN server (see StubServer): the endpoints of issue 3. */
package stub;

class DashboardApi {

    static void register(final StubServer s) {
    }
}
