/*
 * Parses fixed JSON strings with Gson into the payload classes, runs them through MapItemsMapper,
 * PinDetailMapper and HappiestMapper, and checks where each field lands in the domain entities.
 * The shared place fixture feeds both the map-pin mapper and the detail mapper, so a change to it
 * moves the expectations of two tests. Two tests also push a mapped entity through Java
 * serialization, which checks that the result survives the Serializable round trip a Bundle or
 * Intent extra uses.
 */
package com.solrivio.data_remote

import com.google.gson.Gson
import com.solrivio.data_remote.mapper.HappiestMapper
import com.solrivio.data_remote.mapper.MapItemsMapper
import com.solrivio.data_remote.mapper.PinDetailMapper
import com.solrivio.data_remote.model.HappiestMonthPayload
import com.solrivio.data_remote.model.ItemsMapPayload
import com.solrivio.data_remote.model.PlaceDetailPayload
import com.solrivio.domain.entity.PinSize
import com.solrivio.domain.entity.PinType
import com.solrivio.domain.entity.SubType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** The mappers put each field of the server's JSON where the entities expect it. */
class MapperTest {

    /**
     * A default-configured Gson shared by every test; no type adapters or naming policy are
     * registered, so each payload class is read exactly as its own fields and annotations declare.
     */
    private val gson = Gson()

    /** [value] written and read back as a Bundle or Intent carries a Serializable. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Serializable> serializedCopy(value: T): T {
        // Writes the whole object graph to an in-memory byte array; writeObject throws
        // NotSerializableException if any reachable field holds a type that is not Serializable,
        // and the round-trip assertions rely on that.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        // Reads it back as a new instance; the unchecked cast holds because readObject yields the
        // same class that was written.
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }
    /**
     * The country, city and address strings are the inputs behind the joined "1 Main St, LA, US"
     * expected below, and pinSize "large" is the input behind PinSize.LARGE.
     */
    private val place = """{"id":"p1","userId":"u9","chatEnabled":true,"country":"US","checkins":4,"city":"LA",
        "phone":"555","site":"http://s","name":"Leaf","address":"1 Main St","picture":"pic","pinSize":"large"}"""

    @Test
    fun userPinKeepsPinIdApartFromUserIdAndFeelingApartFromStrain() {
        // The pin id pin1 differs from the nested user id u1, and the feeling name differs from
        // the strain name, so a mapper that swapped either pair would fail the checks below.
        val item = MapItemsMapper.map(gson.fromJson("""{"id":"pin1","type":"user","lat":1.5,"lng":2.5,
            "user":{"id":"u1","name":"Ann","photo":"ph"},
            "feeling":{"id":"f1","name":"happy","text":"Happy"},
            "strain":{"id":"s1","name":"Haze","text":"t","category":"sativa"}}""", ItemsMapPayload::class.java))
        assertEquals(PinType.USER, item.type)
        val user = item.user!!
        assertEquals("pin1", user.pinId)
        assertEquals("u1", user.id)
        // jointType takes the feeling's name ("happy"), not its display text ("Happy").
        assertEquals("happy", user.jointType)
        assertEquals("Haze", user.strainngType)
        // A user pin carries no place object, so its place stays null.
        assertNull(item.place)
    }

    @Test
    fun placeAndClusterPinsTakeTheirSubtypeSizeAndCount() {
        // The pin-level type "dispensary" is expected to pick both the pin kind (PLACE) and the
        // place subtype (DISPENSARY).
        val shop = MapItemsMapper.map(gson.fromJson("""{"id":"pin2","type":"dispensary","lat":1,"lng":2,"place":$place}""",
            ItemsMapPayload::class.java))
        assertEquals(PinType.PLACE, shop.type)
        assertEquals(SubType.DISPENSARY, shop.place!!.subType)
        assertEquals(PinSize.LARGE, shop.place!!.pinSize)
        assertEquals("pic", shop.place!!.picture)
        assertEquals("http://s", shop.place!!.site)
        // The enum inside the place must survive serialization; Java enums deserialize to the same
        // constant.
        assertEquals(PinSize.LARGE, serializedCopy(shop).place!!.pinSize)
        // A cluster pin carries only its count, here 7, with no user or place.
        val cluster = MapItemsMapper.map(gson.fromJson("""{"id":"c","type":"cluster","lat":1,"lng":2,"cluster":{"count":7}}""",
            ItemsMapPayload::class.java))
        assertEquals(PinType.CLUSTER, cluster.type)
        assertEquals(7, cluster.cluster!!.count)
    }

    @Test
    fun placeDetailNamesItsOwnerCountsAndSite() {
        // The detail payload's own type is "shop", not "dispensary"; these checks cover the owner
        // id, name, check-ins, site, address and chat flag, not the subtype.
        val detail = PinDetailMapper.map(gson.fromJson("""{"type":"shop","lat":3,"lng":4,"place":$place}""",
            PlaceDetailPayload::class.java))
        assertEquals("u9", detail.userId)
        assertEquals("Leaf", detail.placeName)
        assertEquals(4, detail.checkInsCount)
        assertEquals("http://s", detail.site)
        // The address is joined as address, city and country with ", ": "1 Main St" + "LA" + "US"
        // gives "1 Main St, LA, US".
        assertEquals("1 Main St, LA, US", detail.address)
        assertEquals(true, detail.chatEnabled)
    }

    @Test
    fun happiestMonthKeepsWeekdayTimeDaysAndCountries() {
        // The country count arrives as the string "5" and stays a string, while the feeling and
        // day counts are JSON numbers.
        val happiest = HappiestMapper.map(gson.fromJson("""{"days":[{"day":"2026-12-01","count":2}],
            "feelings":[{"feeling":{"id":"f1","name":"happy","text":"Happy"},"count":3}],
            "weekday":{"weekday":"Friday","count":2},"hour":{"hour":"16:00","count":2},
            "countries":[{"name":"US","count":"5"}]}""", HappiestMonthPayload::class.java))
        // happiestMoth gets the best weekday from the weekday object and its time from the hour
        // object.
        assertEquals("Friday", happiest.happiestMoth!!.weekDay)
        assertEquals("16:00", happiest.happiestMoth!!.time)
        assertEquals("5", happiest.happiestCountries.single().count)
        assertEquals(3, happiest.feelings.single().count)
        assertEquals(2, happiest.happiestDaysChart.single().count)
        val copy = serializedCopy(happiest)
        // Passes only if these types compare by value, since deserialization always builds new
        // instances.
        assertEquals(happiest.happiestMoth, copy.happiestMoth)
        assertEquals(happiest.happiestDaysChart, copy.happiestDaysChart)
    }
}
