import java.nio.file.Files
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class MetadataTest {
  private val u = "quinn@example.org"

  @Test def keepsUserTechnicalAndJsonLdMetadata(): Unit = {
    val d = dataset(u, "Described")
    post(s"api/datasets/$d/usermetadata", """{"site":"north","depth":{"max":3}}""")
    post(s"api/datasets/$d/usermetadata", """{"site":"south","depth":{"min":1}}""")
    assertEquals(Json.obj("site" -> "south", "depth" -> Json.obj("max" -> 3, "min" -> 1)), get(s"api/datasets/$d/usermetadatajson").json)
    post(s"api/datasets/$d/metadata", """{"camera":"x1"}""")
    assertEquals(Json.arr(Json.obj("camera" -> "x1")), get(s"api/datasets/$d/technicalmetadatajson").json)
    assertEquals(200, post(s"api/datasets/$d/metadata.jsonld", """{"@context":"http://schema.org","content":{"about":"rain"}}""", u).status)
    assertEquals(400, post(s"api/datasets/$d/metadata.jsonld", """{"@context":"http://schema.org"}""", u).status)
    val record = get(s"api/datasets/$d/metadata.jsonld").json \ 0
    assertEquals(("rain", "quinn"), ((record \ "content" \ "about").as[String], (record \ "creator" \ "name").as[String]))
  }

  @Test def turnsXmlFilesIntoJson(): Unit = {
    val d = multipart("api/datasets", u, ("name", null, "Xml"), ("file", "m.xml", "<r><t>T</t><k>1</k><k>2</k><s><x>y</x></s></r>"), ("file", "n.txt", "<no/>")).id
    assertEquals(Json.obj("m.xml" -> Json.obj("r" -> Json.obj("t" -> "T", "k" -> Seq("1", "2"), "s" -> Json.obj("x" -> "y")))), get(s"api/datasets/$d/xmlmetadatajson").json)
  }

  @Test def searchesMetadataForEveryPair(): Unit = {
    val (a, b) = (dataset(u, "A"), dataset(u, "B"))
    post(s"api/datasets/$a/usermetadata", """{"colour":"teal","size":"big"}""")
    post(s"api/datasets/$b/usermetadata", """{"colour":"teal"}""")
    post(s"api/datasets/$b/metadata", """{"size":"big"}""")
    assertEquals(Seq(a), ids(post("api/datasets/searchusermetadata", """{"colour":"teal","size":"big"}""")))
    assertEquals(Seq(a, b), ids(post("api/datasets/searchmetadata", """{"colour":"teal","size":"big"}""")))
  }

  @Test def exportsUserMetadataAsRdf(): Unit = {
    val d = dataset(u, "Rdf")
    post(s"api/datasets/$d/usermetadata", """{"title":"Rainfall"}""")
    val rdf = get(s"api/datasets/rdfUserMetadata/$d?mappingNum=1").text
    assertTrue(rdf.contains("http://purl.org/dc/terms/") && rdf.contains(s"/api/datasets/$d") && rdf.contains(">Rainfall</"))
    assertEquals(400, get(s"api/datasets/rdfUserMetadata/$d?mappingNum=9").status)
    assertEquals(s"http://localhost:$port/api/datasets/rdfUserMetadata/$d?mappingNum=1", (get(s"api/datasets/getRDFURLsForDataset/$d").json \ "1").as[String])
  }

  @Test def dumpsGroupingsAndMetadata(): Unit = {
    val d = multipart("api/datasets", u, ("name", null, "Dumped"), ("file", "g.txt", "g")).id
    post(s"api/datasets/$d/usermetadata", """{"k":"v"}""")
    val count = (post("api/dumpDatasetGroupings").json \ "datasets").as[Int]
    assertEquals(count, (post("api/dumpDatasetsMd").json \ "datasets").as[Int])
    assertTrue(new String(Files.readAllBytes(dir.resolve(s"dump/groupings/$d.txt"))).trim.endsWith(" g.txt"))
    assertEquals("v", (Json.parse(Files.readAllBytes(dir.resolve(s"dump/metadata/$d.json"))) \ "userMetadata" \ "k").as[String])
  }

  @Test def reportsProcessingAndPreviewsOfStoredFiles(): Unit = {
    assertEquals(Seq(false, true), Seq("d1", "d2").map(d => (get(s"api/datasets/$d/isBeingProcessed").json \ "isBeingProcessed").as[Boolean]))
    val previews = get("api/datasets/d2/getPreviews").json
    assertEquals(Seq(Seq("p1"), Nil), Seq(0, 1).map(i => (previews \ i \ "previews" \\ "id").map(_.as[String])))
    assertEquals(404, get("api/datasets/nothing/getPreviews").status)
  }
}
