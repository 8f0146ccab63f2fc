import org.junit.Assert._
import org.junit.Test
import TestServer._

class ServerTest {
  @Test def answersRoutesAndRefusesTheRest(): Unit = {
    assertEquals(200, get("api/users").status)
    assertEquals(404, get("nothing").status)
    assertEquals(404, call("PUT", "api/users").status)
    val missing = post("api/projects/addproject")
    assertEquals(400, missing.status)
    assertTrue((missing.json \ "message").as[String].contains("project"))
  }

  @Test def writesEachChangeToTheStoreFile(): Unit = {
    val id = dataset("store@example.org", "Kept")
    assertTrue(new String(java.nio.file.Files.readAllBytes(dir.resolve("store.json"))).contains(id))
  }
}
