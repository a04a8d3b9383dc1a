/*
 * Keeps one chat history per NPC id on the client and talks to the Inworld API on background
 * threads. Construction registers the chat in a static map and starts an init thread that opens a
 * Session. trigger and message hold back their worker thread until that init thread has finished,
 * if it is still running. Each worker records its thread id in activeThreads while it runs, which
 * is what isThinking reports. History is stored newest first in messages, which stays null until
 * the init thread creates it.
 */
package com.cy4.inworld.client;

import com.cy4.inworld.init.NPCInit;
import com.cy4.inworld.inworld.InworldAPI;
import com.cy4.inworld.inworld.Session;
import com.cy4.inworld.util.thread.NotifyThread;
import com.cy4.inworld.util.thread.ThreadCompleteRunnable;
import com.mojang.datafixers.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientAIChat {	
	/**
	 * Chats by id. The map is replaced with an empty one on each login, so chats from before that
	 * point are no longer found.
	 */
	private static Map<String, ClientAIChat> CHATS = new HashMap<>();

	private Session session;
	
	/**
	 * In each pair, true marks a line the player sent and false marks a reply or a status note.
	 */
	private List<Pair<Boolean, String>> messages;
	
	private Player player;
	
	private boolean initialized;
	
	/**
	 * Synchronized because several worker threads add and remove ids at the same time; a non-empty
	 * list means a request is still running.
	 */
	private List<Long> activeThreads = Collections.synchronizedList(new ArrayList<>());
	
	private NotifyThread initThread;
	
	public static ClientAIChat getOrCreate(String id, NPCInit.NPC npc) throws IOException, RuntimeException {
		if (CHATS.containsKey(id))
			return CHATS.get(id);
		// The constructor stores the new chat in CHATS itself, so the next call with this id
		// returns this instance.
		return new ClientAIChat(id, npc);
	}
	
	public ClientAIChat(String id, NPCInit.NPC npc) throws IOException, RuntimeException {

		player = Minecraft.m_91087_().f_91074_;
		
		initialize(npc);
		
    	CHATS.put(id, this);
    	
	}
		
	private void initialize(NPCInit.NPC npc) {
		
        initThread = new NotifyThread(() -> {

        	Long id = Thread.currentThread().getId();
        	activeThreads.add(id);
        	
            try {
            	session = new Session(npc.fullId(), player, npc.scene().id, npc.charid(), npc.displayName());
            	initialized = true;
            } catch (IOException | RuntimeException e) {
            	e.printStackTrace();
            	initialized = false;
            }
            // The list is created only after the Session attempt, so the error notes just below
            // have a list to go into; getMessages covers the time before this point when the field
            // is still null.
            messages = new ArrayList<>();
            
            if (!initialized) {
            	add(false, "Inworld API misconfigured.");
            	add(false, "Please edit the config.");
            }
            
        	// id is a boxed Long, so this calls remove(Object) and not remove(int index).
        	activeThreads.remove(id);
        });        	
        initThread.start();
        
	}
	
	public void chat(String message) throws IOException, RuntimeException { 
		// initialized stays false until the init thread builds a Session, so anything typed before
		// then is dropped and not recorded.
		if (!initialized) return;
		add(true, message); //player message
		message(message); //get response
	}
	
	public void trigger(String triggerid) { 
		Thread t = new Thread (() -> {
        	Long id = Thread.currentThread().getId();
        	activeThreads.add(id);
        	
	        try {
		        String response = InworldAPI.trigger(session, player, triggerid);
		        if (response.length() > 0)
		        	add(false, response);				
	        } catch (IOException | RuntimeException e) {
	        	e.printStackTrace();
	        }	        
	        
        	activeThreads.remove(id);
		});	
		
		// If the init thread is still running, starting the worker is handed to a listener
		// registered on that thread instead of happening now.
		if (initThread.isAlive())
			initThread.addListener(new ThreadCompleteRunnable(thread -> t.start()));
		else
			t.start();
	}
	
	private void message(String message) { 
		Thread t = new Thread (() -> {
        	Long id = Thread.currentThread().getId();
        	activeThreads.add(id);
        	
	        try {
		        String response = InworldAPI.message(session, player, message);
		        if (response.length() > 0)
		        	add(false, response);		  
	        } catch (IOException | RuntimeException e) {
	        	e.printStackTrace();
	        }	
	        
        	activeThreads.remove(id);
		});
		
		// Same deferral as in trigger.
		if (initThread.isAlive())
			initThread.addListener(new ThreadCompleteRunnable(thread -> t.start()));
		else 
			t.start();
	}		
	
	public void add(boolean sender, String text) { 
		addMessage(sender, Component.m_237113_(text));
	}	
	
	public void add(boolean sender, Component text) {
		addMessage(sender, text);
	}
	
	/**
	 * The newest entry goes to index 0, and anything past 100 entries is cut from the end. For
	 * example, the 101st add removes the oldest entry, now at index 100.
	 */
	private void addMessage(boolean sender, Component text) {	
		messages.add(0, new Pair<Boolean, String>(sender, text.getString()));
		
		while (messages.size() > 100) 
			messages.remove(messages.size() - 1);
	}
	
	public List<Pair<Boolean, String>> getMessages() {
		if (messages == null)
			return new ArrayList<Pair<Boolean, String>>();
		return messages;
	}
	
	public boolean isThinking() {
		return activeThreads.size() > 0;
	}
	
	public Session getSession() {
		return session;
	}
	
    // map disposal on login
    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
    	CHATS = new HashMap<>();
    }	
}
